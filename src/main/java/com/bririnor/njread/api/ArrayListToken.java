/*
 * Gives Gson a concrete Type for ArrayList<GainUpdateInfo>, used by NJReadApi.checkBookUpdate.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;
import com.bririnor.njread.bean.BookUpdateBean;

import java.util.ArrayList;

public final class ArrayListToken extends TypeToken<ArrayList<BookUpdateBean.GainUpdateInfo>> {
    ArrayListToken() {
    }
}
