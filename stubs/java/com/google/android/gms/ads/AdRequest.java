// Stand-in for Google Mobile Ads' AdRequest: only records what the caller set; nothing is sent anywhere.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class AdRequest {
    private final Set<String> testDevices;
    private final Map<Class<?>, Bundle> customEventExtras;

    /**
     * Unlike the library, whose request carries these settings to the ad server, this stub copies
     * them and never reads them.
     */
    private AdRequest(Builder builder) {
        testDevices = new LinkedHashSet<>(builder.testDevices);
        customEventExtras = new LinkedHashMap<>(builder.customEventExtras);
    }

    public static class Builder {
        private final Set<String> testDevices = new LinkedHashSet<>();
        private final Map<Class<?>, Bundle> customEventExtras = new LinkedHashMap<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public Builder addCustomEventExtrasBundle(Class<?> adapterClass, Bundle extras) {
            customEventExtras.put(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
