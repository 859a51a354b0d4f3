/*
 * An empty abstract class with no fields, constructors, or methods.
 */
package com.valtato.app.ui.home;

public abstract class AbstractHomePart {

}
