/*
 * Each wrapper uses suspendCoroutineUninterceptedOrReturn to hand the caller's current
 * continuation to the matching repository method and return whatever that method returns. That
 * method must therefore either return a result or return the suspension marker and later resume
 * the continuation itself.
 */
package com.bririnor.njread.model.local

import com.bririnor.njread.bean.CollBookBean
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Kotlin callers reach LocalBookRepository's suspending methods (written with an explicit
// Continuation) through these.

suspend fun LocalBookRepository.deleteBook(bookId: Long): Unit =
        suspendCoroutineUninterceptedOrReturn { deleteBook(bookId, it) }

/**
 * A vararg Long is already a LongArray, so bookIds passes straight through.
 */
suspend fun LocalBookRepository.deleteBooks(vararg bookIds: Long): Unit =
        suspendCoroutineUninterceptedOrReturn { deleteBooks(bookIds, it) }

suspend fun LocalBookRepository.saveBook(collBookBean: CollBookBean): Unit =
        suspendCoroutineUninterceptedOrReturn { saveBook(collBookBean, it) }

/**
 * A reference-type vararg arrives as Array<out CollBookBean>; arrayOf(*...) copies it into the
 * Array<CollBookBean> the repository method takes.
 */
suspend fun LocalBookRepository.saveBooks(vararg collBookBeans: CollBookBean): Unit =
        suspendCoroutineUninterceptedOrReturn { saveBooks(arrayOf(*collBookBeans), it) }

suspend fun LocalBookRepository.updateBook(collBookBean: CollBookBean): Unit =
        suspendCoroutineUninterceptedOrReturn { updateBook(collBookBean, it) }

suspend fun LocalBookRepository.updateBooks(vararg bookIds: Long): Unit =
        suspendCoroutineUninterceptedOrReturn { updateBooks(bookIds, it) }

suspend fun LocalBookRepository.syncBook(collBookBean: CollBookBean): Unit =
        suspendCoroutineUninterceptedOrReturn { syncBook(collBookBean, it) }
