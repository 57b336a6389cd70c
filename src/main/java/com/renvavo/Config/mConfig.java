package com.renvavo.Config;

import unnamed.hostdns;

public class mConfig {
    /**
     * The API base URL that the web views put before their page: the panel's, so the two stay one
     * setting.
     */
    public static String mApiUrl = hostdns.panelurl;
}
