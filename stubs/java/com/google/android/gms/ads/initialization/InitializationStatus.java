// Stand-in for Google Mobile Ads' InitializationStatus: there are no mediation adapters here, so the map is empty.
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
