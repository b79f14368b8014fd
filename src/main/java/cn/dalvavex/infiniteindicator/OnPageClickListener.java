/*
 * Declares an empty interface with no callback methods declared on it.
 */
package cn.dalvavex.infiniteindicator;

public interface OnPageClickListener {

}
