/*
 * Declares a single no-argument cancel callback that implementers must provide.
 */
package com.prirotia.client.network.service;

public interface HttpRequestListener {
    void cancel();
}
