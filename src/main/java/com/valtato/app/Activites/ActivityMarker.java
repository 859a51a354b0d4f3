/*
 * Declares an empty abstract class with no members, usable only as a supertype.
 */
package com.valtato.app.Activites;

public abstract class ActivityMarker
{
}
