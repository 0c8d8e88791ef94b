/*
 * Inserts every given collection book through the collection-book DAO in one call.
 */
package com.bririnor.njread.model.local

import com.bririnor.njread.bean.CollBookBean

internal suspend fun LocalBookRepository.SaveCollBooksSyncSuspend(collBookBeans: Array<CollBookBean>) {
    database.getCollBookDao().insert(*collBookBeans)
}
