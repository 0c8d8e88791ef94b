// Stand-in for the Tencent GDT ads SDK (com.qq.e.*): the data bound to a loaded ad view.
package com.qq.e.comm.pi;

public interface AdData {

    String getTitle();

    String getDesc();
}
