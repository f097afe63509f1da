/* Stand-in for the positioning SDK's address (positioning can't be had here). */
package com.baidu.location;

public class Address {
    public String address;
}
