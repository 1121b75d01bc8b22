/*
 * Carries no data; receivers react only to the event's type.
 */
package com.prirotia.client.event;

public class OnCouponEvent {
}
