package com.calletia.app.android.data.local.pref;

import android.content.Context;

/**
 * Holder of the app's three preference stores. A Java class, so Kotlin callers can use both
 * {@code userPreference} and {@code getUserPreference()}.
 */
public class PreferenceManager {

    private final UserPreference userPreference;
    private final EventPreference eventPreference;
    private final RegionsPreference regionsPreference;

    public PreferenceManager(Context context) {
        // The application context outlives the caller; before attach it can be null, and then the
        // given context is used.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // All three stores are built once on the same context, and each opens its own file.
        userPreference = new UserPreference(appContext);
        eventPreference = new EventPreference(appContext);
        regionsPreference = new RegionsPreference(appContext);
    }

    /**
     * The getters return the same instances for the whole life of this manager.
     */
    public UserPreference getUserPreference() {
        return userPreference;
    }

    public EventPreference getEventPreference() {
        return eventPreference;
    }

    public RegionsPreference getRegionsPreference() {
        return regionsPreference;
    }
}
