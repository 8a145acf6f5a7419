// Stand-in for Treebo's InternetAvailabilityChecker: only the process-wide instance that init creates.
package com.treebo.internetavailabilitychecker;

import android.content.Context;

public class InternetAvailabilityChecker {
    private static InternetAvailabilityChecker instance;
    private final Context context;

    private InternetAvailabilityChecker(Context context) {
        this.context = context;
    }

    /** Creates the instance on the first call; later calls return the same one. */
    public static synchronized InternetAvailabilityChecker init(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new InternetAvailabilityChecker(app != null ? app : context);
        }
        return instance;
    }

    public static synchronized InternetAvailabilityChecker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("InternetAvailabilityChecker.init(Context) has not been called");
        }
        return instance;
    }
}
