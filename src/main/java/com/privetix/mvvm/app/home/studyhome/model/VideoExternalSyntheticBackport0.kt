package com.privetix.mvvm.app.home.studyhome.model

// Synthetic backport holder emitted by R8.
public final class `Video$$ExternalSyntheticBackport0` public constructor() {
}
