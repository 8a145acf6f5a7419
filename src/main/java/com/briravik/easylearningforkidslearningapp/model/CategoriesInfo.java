package com.briravik.easylearningforkidslearningapp.model;

/**
 * Entry of Temp.categoriesList; nothing reads its content yet.
 */
public class CategoriesInfo {
}
