/*
 * Adds overloads that take a Kotlin lambda for the executor-based Task listener registrations.
 * Each forwards the callback's argument to the lambda and returns the Task so calls can be
 * chained.
 */
package com.garbezo.openitem_facial_enrollment_sdk.lib

import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

fun <T> Task<T>.addOnSuccessListener(executor: Executor, listener: (T) -> Unit): Task<T> {
    return addOnSuccessListener(executor) {
        listener(it)
    }
}

fun <T> Task<T>.addOnFailureListener(executor: Executor, listener: (Exception) -> Unit): Task<T> {
    return addOnFailureListener(executor) {
        listener(it)
    }
}

fun <T> Task<T>.addOnCompleteListener(executor: Executor, listener: (Task<T>) -> Unit): Task<T> {
    return addOnCompleteListener(executor) {
        listener(it)
    }
}

/**
 * The canceled callback carries no value, so the lambda takes no argument.
 */
fun <T> Task<T>.addOnCanceledListener(executor: Executor, listener: () -> Unit): Task<T> {
    return addOnCanceledListener(executor) {
        listener()
    }
}
