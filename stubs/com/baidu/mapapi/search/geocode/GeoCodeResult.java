// Stand-in for the Baidu Map search SDK (no registry serves it): an address-to-position result.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
