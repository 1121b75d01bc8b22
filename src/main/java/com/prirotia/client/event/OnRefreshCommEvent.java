package com.prirotia.client.event;

/**
 * 刷新评论列表的事件
 */

public class OnRefreshCommEvent {
}
