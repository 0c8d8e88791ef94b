// Stand-in for the Tencent GDT ads SDK (com.qq.e.*): the plugin manager.
// No ad plugin is present, so there is no factory to hand out.
package com.qq.e.comm.managers.plugin;

import com.qq.e.comm.pi.POFactory;

public final class PM {

    public PM() {
    }

    /** Returns null: no ad plugin is loaded in this build. */
    public POFactory getPOFactory() {
        return null;
    }
}
