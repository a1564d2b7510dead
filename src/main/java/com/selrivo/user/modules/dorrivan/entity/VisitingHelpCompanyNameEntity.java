package com.selrivo.user.modules.dorrivan.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A visiting help company name, kept so the company search can offer it again. Type 1 marks a name the server sent.
 */
@Entity
public class VisitingHelpCompanyNameEntity extends BaseVHelpOtherEntity {

    @Id
    public long id;

    public String companyName;

    public int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String getName() {
        return companyName;
    }

    @Override
    public void setName(String name) {
        this.companyName = name;
    }

    @Override
    public int getDataType() {
        return 1;
    }
}
