/*
 * Declares an empty type with no fields or methods, only the default constructor.
 */
package com.privetix.factory.data.community.down;

public class CommentData {
}
