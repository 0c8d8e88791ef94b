// Stand-in for the Tencent GDT ads SDK (com.qq.e.*): the plugin object factory type.
// Only the type is needed; GDTADManager.getPM().getPOFactory() never returns one here.
package com.qq.e.comm.pi;

public interface POFactory {
}
