/*
 * Abstract BasePresenter subclass with no members of its own.
 */
package com.bririnor.njread.ui.FAQ.helpContent

import com.bririnor.njread.ui.base.BasePresenter

abstract class HelpContentPresenter : BasePresenter()
