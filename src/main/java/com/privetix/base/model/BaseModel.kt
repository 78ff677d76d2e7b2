/*
 * Declares BaseModel, an empty class with no state or behavior.
 */
package com.privetix.base.model

class BaseModel
