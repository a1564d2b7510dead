package com.selrivo.user.modules.dorrivan.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A visiting help category typed in by the user, kept so it can be offered again. Type 1 marks a name the server sent.
 */
@Entity
public class VisitingHelpOtherCategoryEntity extends BaseVHelpOtherEntity {

    @Id
    public long id;

    public String otherCategoryName;

    public int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOtherCategoryName() {
        return otherCategoryName;
    }

    public void setOtherCategoryName(String otherCategoryName) {
        this.otherCategoryName = otherCategoryName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getName() {
        return otherCategoryName;
    }

    @Override
    public void setName(String name) {
        this.otherCategoryName = name;
    }

    @Override
    public int getDataType() {
        return 2;
    }
}
