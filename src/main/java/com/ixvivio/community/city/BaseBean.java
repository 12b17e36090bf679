/*
 * Base of the place-list beans; they are read from JSON and passed between screens whole.
 */
package com.ixvivio.community.city;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
