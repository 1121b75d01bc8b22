package com.prirotia.client.entity;

/**
 * 更新钱包的消息
 */

public class OnRefreshWalletEvent {
}
