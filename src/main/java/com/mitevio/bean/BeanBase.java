/*
 * Serializable root type that the bean models extend.
 */
package com.mitevio.bean;

import java.io.Serializable;

public class BeanBase implements Serializable {

}
