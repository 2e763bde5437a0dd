/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.minodex.bean.result;

public class RequestDistance_limit_company_New_Result {
}
