/*
 * View side of help content; it is handed its presenter through setPresenter.
 */
package com.bririnor.njread.ui.FAQ.helpContent

interface HelpContentView {
    fun setPresenter(presenter: HelpContentPresenter)
}
