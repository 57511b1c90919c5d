/*
 * Declares an empty type with no fields, constructors or methods.
 */
package com.sydalix.camerayq.entity;

public class ImageBean {
}
