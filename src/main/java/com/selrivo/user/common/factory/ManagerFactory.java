/*
 * Declares an empty public class with no fields or methods.
 */
package com.selrivo.user.common.factory;

public class ManagerFactory {
}
