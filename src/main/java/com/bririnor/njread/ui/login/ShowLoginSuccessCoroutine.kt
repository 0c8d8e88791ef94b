package com.bririnor.njread.ui.login

import com.bririnor.njread.widget.reader.page.LocalPageLoader

/**
 * This has no suspension point. It only calls getLocalPageLoader with null and discards the
 * result.
 */
suspend fun showLoginSuccessCoroutine(){
    LocalPageLoader.getLocalPageLoader(null)
}
