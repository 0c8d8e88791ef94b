/*
 * View contract through which update callbacks show a fetched version Setting or an error message.
 */
package com.bririnor.njread.ui.home.mine;

import com.bririnor.njread.bean.Setting;
import com.bririnor.njread.ui.base.Presenter;

public interface MineView extends Presenter<MinePresenter> {


    void showVersionInfo(Setting ver);

    void showError(String error);

}
