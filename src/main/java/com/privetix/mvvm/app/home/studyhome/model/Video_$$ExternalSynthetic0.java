/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.privetix.mvvm.app.home.studyhome.model;

public class Video_$$ExternalSynthetic0 {
}
