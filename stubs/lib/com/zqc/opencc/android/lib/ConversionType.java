// Stand-in for OpenCC for Android (com.zqc.opencc.android.lib), which no registry here serves:
// the conversion directions the app names.
package com.zqc.opencc.android.lib;

public enum ConversionType {
    HK2S,
    S2HK,
    S2T,
    S2TW,
    S2TWP,
    T2HK,
    T2S,
    T2TW,
    TW2S,
    TW2SP
}
