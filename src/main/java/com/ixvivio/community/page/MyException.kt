/*
 * A request that reached the server but failed, carrying the message to show the user.
 */
package com.ixvivio.community.page

class MyException(message: String) : Exception(message)
