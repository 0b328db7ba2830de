// Stands in for com.amap.api.services.geocoder.RegeocodeResult of the Amap search SDK (com.amap.api:search). The
// app only names it in its listeners and never asks for reverse geocoding, so it holds nothing.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
