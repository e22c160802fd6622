/*
 * Empty base type for messages queued by RALVAZOBaseModel; subclasses carry the data.
 */
package cn.com.ralvazo.mbframe.model;

public class RALVAZOBaseResponseMessage {

    public RALVAZOBaseResponseMessage() {
        super();
    }

}
