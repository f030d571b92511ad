package com.draletra.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One lecture page of a language from one website.
 */
@Entity
public class Lecture {
    @PrimaryKey
    public int id;
    /**
     * Field lan is stored in the language column the table declares.
     */
    @ColumnInfo(name = "language")
    public String lan;
    public String name;
    public String file;
    public String website;
}
