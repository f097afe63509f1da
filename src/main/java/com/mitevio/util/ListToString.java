/*
 * Joins the elements' string forms, each followed by two spaces: [a, b] gives "a  b  ".
 */
package com.mitevio.util;

import java.util.Iterator;
import java.util.List;

public class ListToString {
	
	public static String listToString(List list) {
		StringBuffer sb = new StringBuffer();
		Iterator it = list.iterator();
		while(it.hasNext()){
			sb.append(it.next() + "  ");
		}
		return sb.toString();
	}
}
