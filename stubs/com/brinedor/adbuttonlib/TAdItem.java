// Stand-in for the ad-button library's ad item (the ad's display name).
package com.brinedor.adbuttonlib;

public class TAdItem {
    public String getDisplayName() {
        return "";
    }
}
