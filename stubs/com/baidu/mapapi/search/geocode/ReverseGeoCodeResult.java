// Stand-in for the Baidu Map search SDK (no registry serves it): a position-to-address result.
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {
}
