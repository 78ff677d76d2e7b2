/*
 * Declares an empty ExamPositionTabAdapter class with no supertype or members.
 */
package com.privetix.found.adapter

class ExamPositionTabAdapter
