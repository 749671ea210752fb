/*
 * Declares an empty public class with no fields or methods.
 */
package com.valderen.vodafonegujrat;

public class JoinCommaArray 
{
}
