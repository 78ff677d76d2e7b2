/*
 * Declares TestModel, an empty class with no state or behavior.
 */
package com.privetix.base.mode

class TestModel
