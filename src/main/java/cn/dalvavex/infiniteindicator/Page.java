/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package cn.dalvavex.infiniteindicator;

public class Page {

}
