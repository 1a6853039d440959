/*
 * Declares an empty public class with no fields, methods or state.
 */
package org.talvefen.company.ehuibanapp;

public class EHuiBanAppApi {
}
