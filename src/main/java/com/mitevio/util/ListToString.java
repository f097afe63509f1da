package com.mitevio.util;

import java.util.Iterator;
import java.util.List;

public class ListToString {
	
	public static String listToString(List string) {
		StringBuffer sb = new StringBuffer();
		Iterator it = string.iterator();
		while(it.hasNext()){
			sb.append(it.next() + "  ");
		}
		String buf = sb.toString();
		return buf;
	}
}
