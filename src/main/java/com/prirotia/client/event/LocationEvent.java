package com.prirotia.client.event;

/**
 * 定位的信息
 */

public class LocationEvent {
}
