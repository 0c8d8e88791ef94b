package com.bririnor.njread.ui.login

import com.bririnor.njread.widget.reader.page.LocalPageLoader

/**
 * Uploads the read history not yet synced, now that a user is logged in.
 */
suspend fun showLoginSuccessCoroutine(){
    LocalPageLoader.syncBookHistory(null)
}
