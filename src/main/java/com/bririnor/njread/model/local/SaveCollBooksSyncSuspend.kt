package com.bririnor.njread.model.local

import com.bririnor.njread.bean.CollBookBean

internal suspend fun BookRepository.SaveCollBooksSyncSuspend(collBookBeans: Array<CollBookBean>) {
    // Runs in the caller's context; there is no withContext switch here.
    com.bririnor.njread.collbook.CollBookDao().insert(*collBookBeans)
}
